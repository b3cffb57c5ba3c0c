package storage;

/** Marker of the ring-history DAO type. */
public interface StorageDao {
}
