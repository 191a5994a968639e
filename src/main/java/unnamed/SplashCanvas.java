/*
 * Full-screen animated splash. A background thread repaints and calls tick about every 50 ms. tick
 * first raises the horizon, then counts ticks through phase 0 (sky, moon, city and stars) and
 * phases 1 and 2 (centered logo screens). Finally it launches the MIDlet and frees its images. Key
 * and pointer presses shorten the phases by jumping horizon or ticks.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import javax.microedition.lcdui.Canvas;

public class SplashCanvas extends Canvas implements Runnable {
    private int width;
    private int height;
    /**
     * Starts true and is cleared just before the thread starts; setting it again ends the run
     * loop.
     */
    private boolean stopped = true;
    private long frameStart;
    private long frameEnd;
    private Image nightCityImage;
    private Image moonImage;
    private Image partnerImage;
    /**
     * Distance of the sky line above the bottom edge; it starts at -height/3, below the screen,
     * and rises by 2 per tick.
     */
    private int horizon = -60;
    private int groundHeight = 10;
    private int gradientSteps = 30;
    private int bandHeight = 2;
    private int tileCount = 0;
    private Star[] stars;
    /**
     * Shared with every Star, which draws from it to decide flicker changes.
     */
    Random random;
    private int ticks = 0;
    private boolean finished = false;
    private int phase = 0;
    private Font font = null;

    public SplashCanvas() {
        super.setFullScreenMode(true);
        this.font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        this.phase = 0;
        try {
            this.nightCityImage = GameUi.loadImage(getClass(), "nightcity", 315);
            this.moonImage = GameUi.loadImage(getClass(), "olamoon", 3845);
        } catch (Throwable th) {
        }
        this.width = getWidth();
        this.height = getHeight();
        this.gradientSteps = 40;
        // Tiles needed to cover the width, rounded up; width 240 and a 100-pixel image give 2,
        // plus 1 for the remainder.
        this.tileCount = this.width / this.nightCityImage.getWidth();
        if (this.width % this.nightCityImage.getWidth() > 0) {
            this.tileCount++;
        }
        createStars();
        Thread thread = new Thread(this);
        // Cleared before start so the loop in run does not exit at once; horizon is also set
        // before the thread reads it.
        this.stopped = false;
        this.horizon = -this.height / 3;
        thread.start();
    }

    protected void paint(Graphics g) {
        int x;
        this.width = getWidth();
        this.height = getHeight();
        if (this.phase == 0) {
            g.setColor(16777215);
            g.fillRect(0, 0, this.width, this.height);
            drawSky(g, this.height - this.horizon);
            // The moon is centered on the top edge of the upper gradient.
            g.drawImage(this.moonImage, this.width / 2, (this.height - this.horizon) - (this.gradientSteps * this.bandHeight), Graphics.HCENTER | Graphics.VCENTER);
            for (x = 0; x < this.tileCount; x++) {
                // The tiles stand on the ground strip.
                g.drawImage(this.nightCityImage, this.nightCityImage.getWidth() * x, this.height - this.groundHeight, Graphics.BOTTOM | Graphics.LEFT);
            }
            g.setColor(0);
            g.fillRect(0, this.height - this.groundHeight, this.width, this.groundHeight);
            for (x = 0; x < this.stars.length; x++) {
                // Only stars more than 60 pixels above the sky line are drawn, so lower stars drop
                // out as the line rises.
                if (this.stars[x].y < (this.height - this.horizon) - 60) {
                    this.stars[x].draw(g);
                }
            }
        } else {
            g.setClip(0, 0, this.width, this.height);
            g.setColor(16777215);
            g.fillRect(0, 0, this.width, this.height);
            g.setColor(6710886);
            g.setFont(this.font);
            // Centered text whose baseline lies 5 pixels above the bottom edge.
            g.drawString("http://chat.service.example", this.width / 2, this.height - 5, Graphics.BASELINE | Graphics.HCENTER);
            if (this.phase == 1) {
                // In phase 1 this image is the logo loaded by loadPartnerLogo, not the city tile.
                g.drawImage(this.nightCityImage, (this.width - this.nightCityImage.getWidth()) / 2, (this.height - this.nightCityImage.getHeight()) / 2, 0);
            } else {
                g.drawImage(this.partnerImage, (this.width - this.partnerImage.getWidth()) / 2, (this.height - this.partnerImage.getHeight()) / 2, 0);
            }
        }
    }

    private void drawSky(Graphics g, int y) {
        int r = 0;
        int gr = 40;
        int b = 120;
        // dr is 0 and, with 40 steps, dg is 1 and db is 3, so bands above y fade from (0,39,117)
        // to black, and black then fills the rest above.
        int dr = 0 / this.gradientSteps;
        int dg = 40 / this.gradientSteps;
        int db = 120 / this.gradientSteps;
        int i = 0;
        while (i < this.gradientSteps) {
            r -= dr;
            gr -= dg;
            b -= db;
            g.setColor(r, gr, b);
            g.fillRect(0, y - ((i + 1) * this.bandHeight), this.width, this.bandHeight);
            i++;
        }
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, this.width, y - (i * this.bandHeight));
        // Below y, green drops by 1 and blue rises by 3 per band over 40 steps, ending at
        // (0,0,240); solid blue fills the rest.
        dg = -40 / this.gradientSteps;
        db = 135 / this.gradientSteps;
        r = 0;
        gr = 40;
        b = 120;
        for (i = 0; i < this.gradientSteps; i++) {
            r += dr;
            gr += dg;
            b += db;
            g.setColor(r, gr, b);
            g.fillRect(0, y + (i * this.bandHeight), this.width, this.bandHeight);
        }
        g.setColor(0, 0, 255);
        g.fillRect(0, y + (i * this.bandHeight), this.width, this.height - (y + (i * this.bandHeight)));
    }

    private void tick() {
        // For height 320, horizon climbs from -106 to 32 in 69 ticks, about 3.5 s at 50 ms frames,
        // before phase counting starts.
        if (this.horizon < this.height / 10) {
            this.horizon += 2;
            return;
        }
        this.ticks++;
        if (this.phase == 0) {
            // Phase 0 lasts 21 counted ticks, phase 1 lasts 27 and phase 2 lasts 31, because ticks
            // resets at each change.
            if (this.ticks > 20) {
                this.phase = 1;
                // The moon goes before the logos load; phase 1 then draws the reloaded
                // nightCityImage.
                this.moonImage = null;
                loadPartnerLogo();
                this.ticks = 0;
                System.gc();
            }
        } else if (this.phase == 1) {
            if (this.ticks > 26) {
                this.phase = 2;
                this.ticks = 0;
            }
        } else if (this.ticks > 30) {
            stopSplash();
        }
    }

    private void loadPartnerLogo() {
        try {
            // A failure here is swallowed, so a failed load leaves that image unchanged.
            this.nightCityImage = GameUi.loadImage(getClass(), "microgamelogo", 865);
            try {
                // Stored logo bytes take priority; a missing entry or a read or decode error falls
                // back to the bundled resource.
                byte[] logoData = DataStore.getInstance().read("1204");
                if (logoData != null) {
                    this.partnerImage = Image.createImage(logoData, 0, logoData.length);
                } else {
                    this.partnerImage = GameUi.loadImage(getClass(), "partnerLogo", 3617);
                }
            } catch (Exception ex) {
                this.partnerImage = GameUi.loadImage(getClass(), "partnerLogo", 3617);
            }
        } catch (Throwable th) {
        }
    }

    // Lays out rows of stars; each row holds one more star than the previous one.
    private void createStars() {
        this.random = new Random(System.currentTimeMillis());
        int x;
        int y = 0;
        // Gives h(h+1)/2 stars in total, where h is height/25; height 320 gives h 12 and 78 stars.
        int h = this.height / 25;
        int starCount = 0;
        for (int row = 0; row < h; row++) {
            starCount += row + 1;
        }
        this.stars = new Star[starCount];
        int rowSize = 4;
        int i = 0;
        while (true) {
            // Rows move down by 2*rowSize+10, so with rowSize 4 the first row sits at 18 and the
            // next at 38.
            y += (rowSize * 2) + 10;
            for (int k = 0; k < rowSize; k++) {
                // Java's % keeps the sign, so x jitter runs from -14 to 14 and y jitter from -9 to
                // 9.
                x = this.random.nextInt() % 15;
                int offsetY = this.random.nextInt() % 10;
                int type = this.random.nextInt() % 10;
                if (type < 0) {
                    type *= -1;
                }
                // About half the stars get kind 0 and 40% get kind 1; the rest become twinkling
                // kinds -1 to -3.
                if (type < 5) {
                    type = 0;
                } else if (type < 9) {
                    type = 1;
                } else {
                    // Values from -2 to 2 are folded to -2..0, then shifted to -3..-1.
                    type = this.random.nextInt() % 3;
                    if (type > 0) {
                        type *= -1;
                    }
                    type--;
                }
                try {
                    // Stars in a row are spread evenly at width/(rowSize+1) intervals.
                    this.stars[i] = new Star(this, ((k + 1) * (this.width / (rowSize + 1))) + x, y + offsetY, type);
                    if (type < 0) {
                        // Larger twinkling stars blink more slowly: kind -3 gets period 5 and kind
                        // -1 gets period 3.
                        this.stars[i].period = 2 - type;
                    }
                } catch (Throwable th) {
                    // With height under 25, starCount is 0, so the first store throws and ends the
                    // build.
                    th.printStackTrace();
                    break;
                }
                if (++i >= starCount) {
                    break;
                }
            }
            if (i >= starCount) {
                return;
            }
            rowSize++;
        }
    }

    public void run() {
        while (!this.stopped) {
            try {
                this.frameStart = System.currentTimeMillis();
                repaint();
                tick();
                this.frameEnd = System.currentTimeMillis();
                // Sleeps out the rest of a 50 ms frame; a slower frame runs the next one at once.
                if (this.frameEnd - this.frameStart <= 50) {
                    Thread.sleep(50 - (this.frameEnd - this.frameStart));
                }
            } catch (Throwable th) {
            }
        }
    }

    protected void keyPressed(int keyCode) {
        if (this.phase == 1) {
            // The next tick then exceeds 26 and moves to phase 2.
            this.ticks = 30;
        } else if (!GameUi.splashSkippable) {
        } else {
            // When skipping is allowed, a first press completes the horizon climb; a later one
            // sets ticks to 40, so the next tick ends phase 0 or phase 2.
            if (this.horizon < this.height / 10) {
                this.horizon = this.height / 10;
            } else if (this.ticks < 40) {
                this.ticks = 40;
            }
        }
    }

    protected void pointerPressed(int x, int y) {
        // Same rules as keyPressed.
        if (this.phase == 1) {
            this.ticks = 30;
        } else if (!GameUi.splashSkippable) {
        } else {
            if (this.horizon < this.height / 10) {
                this.horizon = this.height / 10;
            } else if (this.ticks < 40) {
                this.ticks = 40;
            }
        }
    }

    private void stopSplash() {
        // Guarded so launch runs once, even if tick reaches this again before the loop stops.
        if (!this.finished) {
            this.finished = true;
            GameUi.screenHeight = getHeight();
            GameUi.screenWidth = getWidth();
            OlaMEMIDlet.launch();
            release();
        }
    }

    private void release() {
        // Ends the run loop after the current pass; images and stars are released for garbage
        // collection.
        this.stopped = true;
        this.nightCityImage = null;
        this.moonImage = null;
        this.partnerImage = null;
        this.stars = null;
        this.font = null;
        System.gc();
    }
}
