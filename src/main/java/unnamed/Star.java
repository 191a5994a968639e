/*
 * One star in the splash sky: each draw call paints it and advances its state, using the owner's
 * shared Random for flicker. Kind 0 is a fixed white pixel. Kinds 1 to 3 flicker between blue,
 * green and hidden. Kinds -1 to -4 twinkle as a white cross that grows, then shrinks.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class Star {
    private int x;
    int y;
    private int kind;
    /**
     * Always ±1; its sign says whether a twinkling star is growing toward -4 or shrinking toward
     * -1.
     */
    private int step;
    private int frame;
    /**
     * Frames between twinkle size changes; SplashCanvas sets it to 2 - type for twinkling stars.
     */
    int period;
    final SplashCanvas owner;

    public Star(SplashCanvas owner, int x, int y, int type) {
        this.owner = owner;
        this.step = -1;
        this.frame = 0;
        this.period = 3;
        this.x = x;
        this.y = y;
        this.kind = type;
        this.frame = 0;
    }

    public void draw(Graphics g) {
        // Counts only draw calls, which SplashCanvas skips for stars too near the sky line.
        this.frame++;
        int num;
        if (this.kind == 0) {
            g.setColor(16777215);
            g.fillRect(this.x, this.y, 1, 1);
        } else if (this.kind == 1) {
            g.setColor(255);
            g.fillRect(this.x, this.y, 1, 1);
            num = this.owner.random.nextInt() % 10;
            if (num < 0) {
                num *= -1;
            }
            // A 30% chance each frame to switch to kind 1, 2 or 3, possibly the same kind.
            if (num < 3) {
                this.kind = num + 1;
            }
        } else if (this.kind == 2) {
            g.setColor(65280);
            g.fillRect(this.x, this.y, 1, 1);
            num = this.owner.random.nextInt() % 10;
            if (num < 0) {
                num *= -1;
            }
            if (num < 3) {
                this.kind = num + 1;
            }
        } else if (this.kind == 3) {
            // Kind 3 draws nothing, so the star stays hidden until it changes kind.
            num = this.owner.random.nextInt() % 10;
            if (num < 0) {
                num *= -1;
            }
            if (num < 3) {
                this.kind = num + 1;
            }
        } else if (this.kind == -1) {
            g.setColor(16777215);
            g.fillRect(this.x, this.y, 1, 1);
            if (this.frame % this.period == 0) {
                // At the smallest size the step turns negative, so the next change grows the
                // cross.
                if (this.step > 0) {
                    this.step = -this.step;
                }
                this.kind += this.step;
            }
        } else if (this.kind == -2) {
            g.setColor(16777215);
            g.fillRect(this.x - 1, this.y, 3, 1);
            g.fillRect(this.x, this.y - 1, 1, 3);
            if (this.frame % this.period == 0) {
                this.kind += this.step;
            }
        } else if (this.kind == -3) {
            g.setColor(16777215);
            g.fillRect(this.x - 1, this.y, 3, 1);
            g.fillRect(this.x, this.y - 2, 1, 5);
            if (this.frame % this.period == 0) {
                this.kind += this.step;
            }
        } else if (this.kind == -4) {
            g.setColor(16777215);
            g.fillRect(this.x - 1, this.y, 3, 1);
            g.fillRect(this.x, this.y - 3, 1, 7);
            if (this.frame % this.period == 0) {
                // At the largest size, with a 7-pixel vertical arm, the step turns positive so the
                // cross shrinks again.
                if (this.step < 0) {
                    this.step = -this.step;
                }
                this.kind += this.step;
            }
        }
    }
}
