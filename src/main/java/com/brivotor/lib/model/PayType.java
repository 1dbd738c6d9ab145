package com.brivotor.lib.model;

/**
 * Pay types as named in the configuration (case ignored). Each operator type carries the SIM
 * operator codes (MCC+MNC) it serves; MIX picks among its listed types by them.
 */
public enum PayType {
    CM("4600[027]"), CT("46003"), CU("46001"), MM("4600[027]"), QQ(null), MIX(null), NONE(null);

    private final String simOperators;

    PayType(String simOperators) {
        this.simOperators = simOperators;
    }

    /**
     * An unknown value gives NONE, never null.
     */
    public static PayType fromValue(String value) {
        for (PayType type : values()) {
            if (type.name().equalsIgnoreCase(value)) {
                return type;
            }
        }
        return NONE;
    }

    public boolean servesSim(String simOperator) {
        return simOperators != null && simOperator != null && simOperator.matches(simOperators);
    }
}
