/*
 * Each constant carries a fixed int from 1 to 7, which getValue returns for matching.
 */
package priverex.cpbka.core.constant;

/**
 * The screen a home cell's "activityType" opens.
 */
public enum ActivityType {
    H5(1), BABY(2), NINE(3), DETAIL(4), MIAOSHA(5), VIDEOLIST(6), DTKRANKLIST(7);

    private final int value;

    ActivityType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
