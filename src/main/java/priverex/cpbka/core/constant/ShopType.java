/*
 * TB carries 0 and TM carries 1, and getValue returns them.
 */
package priverex.cpbka.core.constant;

/**
 * The shop a product is sold in.
 */
public enum ShopType {
    TB(0), TM(1);

    private final int value;

    ShopType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
