/*
 * Immutable event value holding one date string; equality, hashing and the text form all depend
 * only on that date, so two events with the same date compare equal.
 */
package app.web;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event for a finished analysis, carrying its date.
 */
public final class AnalysisCompleted {
    public final String date;

    public AnalysisCompleted(String date) {
        this.date = date;
    }

    @Override
    public boolean equals(Object otherObject) {
        if (this == otherObject) return true;
        if (!(otherObject instanceof AnalysisCompleted)) return false;
        AnalysisCompleted other = (AnalysisCompleted) otherObject;
        if (!Intrinsics.areEqual(date, other.date)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the date alone to stay consistent with equals, so the date must be non-null here.
        return date.hashCode();
    }

    @Override
    public String toString() {
        return "AnalysisCompleted(date=" + date + ")";
    }
}
