/*
 * Declares an empty final class with no members or behaviour.
 */
package app.mods.storage;

public final class FileStorage {
}
