/*
 * Draws one splash star per call and updates its look for the next call. Types 0 to 3 are single
 * coloured pixels or invisible, and types 1 to 3 hop among themselves using the canvas's shared
 * random generator. Negative types cycle -1, -2, -3, -4, -3, -2, -1, and so on, stepping once
 * every period draws in the direction that velocity gives.
 */
package app.buddy;

import javax.microedition.lcdui.Graphics;

public class Star {
    private int x;
    /**
     * Read by SplashCanvas to decide whether the star lies above the drawing cut-off.
     */
    int y;
    /**
     * -4 to 3
     */
    private int type;
    /**
     * Direction of the twinkle cycle: -1 grows the cross and +1 shrinks it; it is flipped at -1
     * and -4.
     */
    private int velocity = -1;
    /**
     * Counts draw calls, not frames, so a star below the cut-off does not advance.
     */
    private int age = 0;
    /**
     * Number of draws between twinkle steps; SplashCanvas overwrites it for negative types.
     */
    int period = 3;
    final SplashCanvas canvas;

    /**
     * 0 = white star
     * 1 = blue star
     * 2 = green star
     * 3 = hidden star
     * <p>Types 1 to 3 switch among each other at random.</p>
     * <p>Negative types -1 to -4 draw a white cross whose size grows and shrinks.</p>
     */
    public Star(SplashCanvas canvas, int x, int y, int type) {
        this.canvas = canvas;
        this.x = x;
        this.y = y;
        this.type = type;
        age = 0;
    }

    public void draw(Graphics g) {
        age++;
        if (type == 0) {
            g.setColor(0xffffff);
            g.fillRect(x, y, 1, 1);
        } else if (type == 1) {
            g.setColor(0xff);
            g.fillRect(x, y, 1, 1);

            // Each draw has a 30% chance (roll 0..2) to switch to type 1, 2 or 3, each equally
            // likely.
            int roll = canvas.random.nextInt() % 10;
            if (roll < 0) {
                roll *= -1;
            }
            if (roll < 3) {
                type = roll + 1;
            }
        } else if (type == 2) {
            g.setColor(0xff00);
            g.fillRect(x, y, 1, 1);

            int roll = canvas.random.nextInt() % 10;
            if (roll < 0) {
                roll *= -1;
            }
            if (roll < 3) {
                type = roll + 1;
            }
        } else if (type == 3) {
            // Type 3 paints nothing but can still switch, so a hidden star may reappear blue or
            // green.
            int roll = canvas.random.nextInt() % 10;
            if (roll < 0) {
                roll *= -1;
            }
            if (roll < 3) {
                type = roll + 1;
            }
        } else if (type == -1) {
            g.setColor(0xffffff);
            g.fillRect(x, y, 1, 1);
            // At -1 velocity is forced negative, so the next step grows the star to -2.
            if (age % period == 0) {
                if (velocity > 0) {
                    velocity = -velocity;
                }
                type += velocity;
            }
        } else if (type == -2) {
            g.setColor(0xffffff);
            g.fillRect(x - 1, y, 3, 1);
            g.fillRect(x, y - 1, 1, 3);
            if (age % period == 0) {
                type += velocity;
            }
        } else if (type == -3) {
            g.setColor(0xffffff);
            g.fillRect(x - 1, y, 3, 1);
            g.fillRect(x, y - 2, 1, 5);
            if (age % period == 0) {
                type += velocity;
            }
        } else if (type == -4) {
            g.setColor(0xffffff);
            g.fillRect(x - 1, y, 3, 1);
            g.fillRect(x, y - 3, 1, 7);
            if (age % period == 0) {
                // At -4 velocity is forced positive, so the cross shrinks back to -3.
                if (velocity < 0) {
                    velocity = -velocity;
                }
                type += velocity;
            }
        }
    }
}
