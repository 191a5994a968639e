/*
 * Scrolling container layout. Focus changes and scroll calls move targetOffset, and clampOffset
 * bounds it. Each frame, update eases offset toward that target, calls the onScroll hook and
 * invalidates. minOffset is static, so every instance shares the range last set by computeRange,
 * cinitclone or clears.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Vertical scroller. offset eases toward targetOffset, which clampOffset keeps between
 * minOffset (the lowest allowed value) and 0.
 */
public class ScrollPanel extends Layout {
    protected int height;
    protected int offset = 0;
    /**
     * Top margin used when aligning a tall focused child; it starts at one text-font line.
     */
    protected int margin = StringUtil.textFont.getHeight();
    protected int thumbY = 0;
    protected int targetOffset = 0;
    protected static int minOffset;
    /**
     * Spacing that subclasses read when placing their first child, as TermScreen does.
     */
    protected int gap = 10;
    /**
     * focusPrevious sets this and focusNext clears it; it decides which edge clampToVisible
     * checks.
     */
    protected boolean movingBack = false;

    static {
        Static.regClass(27);
        cinitclone();
    }

    public static void cinitclone() {
        minOffset = -220;
    }

    public void sizeChanged(int newWidth, int newHeight) {
        onScroll();
    }

    protected void onScroll() {
    }

    public void updateScroll() {
        if (minOffset == 0) {
            this.thumbY = 0;
        } else {
            // offset runs from 0 down to minOffset, so thumbY runs from 0 to viewHeight-8; for
            // example, offset -110, minOffset -220 and viewHeight 300 give 146.
            this.thumbY = (this.offset * (viewHeight - 8)) / minOffset;
        }
    }

    protected void computeRange() {
        if (children == null || children.length == 0) {
            minOffset = 0;
        } else {
            // The view height minus the content span, two font lines and the command bar; for
            // example, 300 - (400 + 30 + 20) gives -150.
            minOffset = viewHeight - ((((children[children.length - 1].top + children[children.length - 1].height) - children[0].top) + (StringUtil.textFont.getHeight() * 2)) + Layout.commandBarHeight);
        }
    }

    protected void paint(Graphics g) {
        g.setColor(16777215);
        g.fillRect(0, 0, viewWidth, viewHeight);
        g.setColor(GameUi.colors[colorIndex]);
        g.fillRect(viewWidth - 4, this.thumbY + 2, 6, 6);
    }

    protected void update() {
        super.update();
        if (this.offset != this.targetOffset) {
            if (GameUi.smoothScroll) {
                // Halving never closes a gap of 1, because integer division gives 0, so the offset
                // snaps instead; 0 toward -100 goes -50, -75, -87, -93, -96, -98, -99, -100.
                if (this.targetOffset - this.offset == -1 || this.targetOffset - this.offset == 1) {
                    this.offset = this.targetOffset;
                } else {
                    this.offset += (this.targetOffset - this.offset) / 2;
                }
            } else {
                this.offset = this.targetOffset;
            }
            onScroll();
            invalidate();
        }
    }

    // Moves the target offset so that the focused child stays inside the view.
    protected void clampToVisible() {
        for (int i = 0; i < getChildren().length; i++) {
            if (children[i].isFocused()) {
                if (!this.movingBack) {
                    // Moving forward, this reacts once the child's bottom comes within two font
                    // lines of the view bottom.
                    if (children[i].getScreenTop() + children[i].getHeight() >= viewHeight - (StringUtil.textFont.getHeight() * 2)) {
                        if (children[i].getHeight() < viewHeight - this.margin - Layout.commandBarHeight - StringUtil.textFont.getHeight()) {
                            // Shifts so the bottom sits two font lines above the view bottom; with
                            // viewHeight 300, font 15, child top 260 and height 30, the target
                            // drops by 20.
                            this.targetOffset = this.targetOffset - (children[i].getScreenTop() + children[i].getHeight() - viewHeight) - StringUtil.textFont.getHeight() * 2;
                        } else {
                            // A child too tall to fit gets its top aligned to viewTop plus margin
                            // instead.
                            this.targetOffset -= children[i].getScreenTop() - (viewTop + this.margin);
                        }
                        clampOffset();
                        onScroll();
                    }
                } else if (children[i].getScreenTop() - this.margin < StringUtil.textFont.getHeight() * 2) {
                    if (children[i].getHeight() < viewHeight - this.margin - Layout.commandBarHeight - StringUtil.textFont.getHeight()) {
                        // Moving back, a child that fits is shifted so its top sits margin plus
                        // two font lines from the top.
                        this.targetOffset = this.targetOffset + (this.margin - children[i].getScreenTop()) + StringUtil.textFont.getHeight() * 2;
                    } else {
                        // A tall child instead gets its bottom placed two font lines above the
                        // view bottom.
                        this.targetOffset += viewHeight - 2 * StringUtil.textFont.getHeight() - (children[i].getScreenTop() + children[i].getHeight());
                    }
                    clampOffset();
                    onScroll();
                }
            }
        }
    }

    public void select(int i) {
        super.select(i);
        // focusNext also clears movingBack, so a selection counts as moving forward.
        focusNext(i);
    }

    protected void selectDirect(int i) {
        super.select(i);
    }

    protected void focusChanged(int i) {
        super.focusChanged(i);
        clampToVisible();
    }

    public void focusNext(int i) {
        this.movingBack = false;
        super.focusNext(i);
    }

    public void focusPrevious() {
        this.movingBack = true;
        super.focusPrevious();
    }

    protected void scroll(int i) {
        super.scroll(i);
        this.targetOffset += i;
        clampOffset();
        onScroll();
    }

    protected void clampOffset() {
        // Checked in this order, so a positive minOffset wins over the 0 limit.
        if (this.targetOffset > 0) {
            this.targetOffset = 0;
        } else if (this.targetOffset < minOffset) {
            this.targetOffset = minOffset;
        }
    }

    public static void clears() {
        // With minOffset 0, clampOffset pins every target at 0 for all instances until
        // computeRange runs again.
        minOffset = 0;
    }
}
