// Stand-in for an obfuscated library element type (renamed): only used as an array type.
package bi;

public final class Item {
}
