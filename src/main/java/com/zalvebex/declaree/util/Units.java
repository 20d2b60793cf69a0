package com.zalvebex.declaree.util;

/**
 * Distance units, each with an index, a display name and a short name.
 */
@SuppressWarnings("NullableProblems")

public enum Units {
    KILOMETRES(Index.kilometres, Names.kilometres, ShortNames.kilometres),
    MILES(Index.miles, Names.miles, ShortNames.miles);
    private int unitIndex;

    private String unitName;
    private String unitShortName;

    Units(final int index, final String name, final String shortName) {
        this.unitIndex = index;
        this.unitName = name;
        this.unitShortName = shortName;
    }

    /**
     * Any index other than 1, including out-of-range ones, maps to KILOMETRES.
     */
    public static Units valueOf(final int index) {
        return index == 1 ? MILES : KILOMETRES;

    }

    public String getUnitName() {
        return unitName;
    }

    /**
     * Enum constants are shared, so these setters change the unit for every user in the process.
     */
    public void setUnitName(final String name) {
        unitName = name;
    }

    public int getIndex() {
        return unitIndex;
    }

    public void setIndex(final int index) {
        unitIndex = index;
    }

    public String getUnitShortName() {
        return unitShortName;
    }

    public void setUnitShortName(final String shortName) {
        unitShortName = shortName;
    }

    /**
     * Same-unit conversion returns the value unchanged. 10 km gives 6.21371 mi, and 10 mi gives
     * 16.0934 km.
     */
    private double convertTo(final double value, final Units targetUnit) {
        double newValue;
        if (this == KILOMETRES) {
            if (targetUnit == MILES) {
                newValue = value * KM_TO_MI;
            } else {
                newValue = value;
            }
        } else if (targetUnit == KILOMETRES) {
            newValue = value * MI_TO_KM;
        } else {
            newValue = value;
        }
        return newValue;
    }

    /**
     * Convert a value in the current unit to a value in the target unit.
     *
     * @param srcValue
     *      the value to convert, in the current unit
     * @param targetUnitIdx
     *      the {@link Units} index to convert the value to
     * @return
     *      the converted value in the target unit.
     */
    public double convertTo(final double srcValue, final int targetUnitIdx) {
        // An unknown index converts as kilometres, per valueOf.
        final Units targetUnit = valueOf(targetUnitIdx);
        final double newValue = convertTo(srcValue, targetUnit);

        return newValue;
    }

    /** Constants for the different units */
    public interface Index {
        int kilometres = 0;

        int miles = 1;
    }

    /** Constants for conversion */
    private static final double MI_TO_KM = 1.60934;

    /**
     * The two factors are not exact inverses: 1 km to miles and back gives about 0.9999972 km.
     */
    private static final double KM_TO_MI = 0.621371;

    private interface Names {
        String kilometres = "kilometers";

        String miles = "miles";
    }

    private interface ShortNames {
        String kilometres = "km";

        String miles = "mi";
    }
}
