// Stand-in for Compose foundation's default column measure policy.
package ui.layout;

import modifiers.Alignments;

public final class ColumnPolicies {
    public static final ColumnPolicy standard = new ColumnPolicy(Arrangements.top, Alignments.start);

    private ColumnPolicies() { }
}
