/*
 * Carries a bubble's arrow placement, corner radius and fill color as plain ints. BubbleLayout
 * fills one from its own attributes and hands it to its background view's setBubbleBean. The alias
 * setters write the same fields as the primary setters, so getters report whichever call came
 * last.
 */
package com.norvarel.framework.ui.popupwindow;

public class BubbleBean {

    private int arrowIndex;
    private int arrowMargin;
    private int arrowPosition;
    private int roundCorner;

    public int getArrowIndex() {
        return arrowIndex;
    }

    public int getArrowMargin() {
        return arrowMargin;
    }

    public int getArrowPosition() {
        return arrowPosition;
    }

    public int getRoundCorner() {
        return roundCorner;
    }

    public void setArrowIndex(int arrowIndex) {
        this.arrowIndex = arrowIndex;
    }

    public void setArrowMargin(int arrowMargin) {
        this.arrowMargin = arrowMargin;
    }

    public void setArrowPosition(int arrowPosition) {
        this.arrowPosition = arrowPosition;
    }

    public void setRoundCorner(int roundCorner) {
        this.roundCorner = roundCorner;
    }

    /**
     * Fill color, kept apart from the three alias setters, which only write arrowMargin,
     * arrowPosition and roundCorner.
     */
    private int bubbleColor;

    /** Same as setArrowMargin: the arrow's size. */
    public void setArrowSize(int arrowSize) {
        // Shares the arrowMargin field with setArrowMargin, so a later call to either overwrites
        // the other; getArrowMargin returns the last value written.
        this.arrowMargin = arrowSize;
    }

    /** Same as setArrowPosition: the side the arrow points to. */
    public void setArrowDirection(int arrowDirection) {
        this.arrowPosition = arrowDirection;
    }

    /** Same as setRoundCorner. */
    public void setBubbleRadius(int bubbleRadius) {
        this.roundCorner = bubbleRadius;
    }

    public int getBubbleColor() {
        return bubbleColor;
    }

    public void setBubbleColor(int bubbleColor) {
        this.bubbleColor = bubbleColor;
    }
}
