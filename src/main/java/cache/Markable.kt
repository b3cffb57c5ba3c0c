package cache

// Marker for objects a cache can hold
interface Markable
