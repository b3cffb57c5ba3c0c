package dao;

/** Marker of the search-history/collection DAO type. */
public interface EntityDao {
}
