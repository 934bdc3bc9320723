/*
 * Table names read by the menu, which adds one button per pack, and by the photo fragment, which
 * shows the guessed mark only for the second list.
 */
package common;

/**
 * Tables of the quiz database: the main mode plays the table City, each name of TABLE_NAMES is a
 * pack.
 */
public interface Constants
{
    String[] TABLE_NAMES = {"Capitals", "Resorts"};
    // Tables whose photos are marked once their question is guessed.
    String[] TABLES_WITH_GUESSED_MARK = {"City", "Capitals"};
}
