package schema

// Types named by the abstract serializer API in app.util.WindowHelper (no implementation in the app)
interface Node

interface Schema

interface Descriptor
