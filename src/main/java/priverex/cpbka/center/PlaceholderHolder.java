/*
 * Empty package-private class with no fields or methods.
 */
package priverex.cpbka.center;

class PlaceholderHolder {

}
