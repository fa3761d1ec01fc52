package com.app.util;

/** The period of a rank: its ordinal is the "type" the server takes (0 day, 1 week, 2 all). */
public enum TimeEnum {
    DAY, WEEK, ALL
}
