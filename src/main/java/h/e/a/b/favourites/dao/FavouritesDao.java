/*
 * Data-access type for the favourites table; declares no members.
 */
package h.e.a.b.favourites.dao;

public interface FavouritesDao {
}
