/*
 * One row of the favourites table: a nullable id that SQLite assigns, a hashcode used as the
 * delete key, a timestamp, and the Mod item; equality and hashing are by value over all four
 * fields.
 */
package h.e.a.b.favourites.dao;

import com.galmerex.tntmods.repository.models.Mod;

import kotlin.jvm.internal.Intrinsics;

public final class FavouritesEntity {
  /**
   * Mutable and null until a stored row is read back with its id.
   */
  public Integer id;

  /**
   * The key matched by deleteByHashcode; unrelated to hashCode().
   */
  public int hashcode;

  public final long timestamp;

  public final Mod item;

  public FavouritesEntity(Integer id,
                          int hashcode,
                          long timestamp,
                          Mod item) {

    // A null item is rejected here, so the DAO's bind always has a Mod to serialize.
    if (item == null) {
      Intrinsics.checkNotNullParameter(item, "item");
      throw null;
    }
    this.id = id;
    this.hashcode = hashcode;
    this.timestamp = timestamp;
    this.item = item;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof FavouritesEntity) {
        FavouritesEntity that = (FavouritesEntity) other;
        // areEqual handles null ids, so two unsaved entities with equal other fields are equal.
        if (Intrinsics.areEqual(id, that.id) && this.hashcode == that.hashcode && this.timestamp == that.timestamp && Intrinsics.areEqual(item, that.item))
          return true;
      }
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    Integer id = this.id;
    // E.g. id null, hashcode 5, timestamp 0 and item hash h give ((0·31+5)·31+0)·31+h = 4805+h.
    int result = id != null ? id.hashCode() : 0;
    result = (result * 31 + this.hashcode) * 31;
    result = (result + Long.hashCode(this.timestamp)) * 31;
    Mod item = this.item;
    return result + (item != null ? item.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "FavouritesEntity(id=" + this.id + ", hashcode=" + this.hashcode + ", timeStamp=" + this.timestamp + ", item=" + this.item + ")";
  }
}
