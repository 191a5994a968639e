/*
 * Runs the startup splash. A background thread repaints and calls tick about every 50 ms until
 * finish launches the main MIDlet. Stage 0 raises a night-sky gradient, a moon and twinkling Star
 * objects over a tiled city skyline; stages 1 and 2 show centred logos on white. Key and pointer
 * presses shorten the current stage. finish runs once, after which release stops the loop and
 * drops the images.
 */
package app.buddy;

import com.mg.ola.me.main.OlaMEMIDlet;

import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import javax.microedition.lcdui.Canvas;

/**
 * Splash screen: an animated night sky over the city, followed by two logo pages.
 */
public class SplashCanvas extends Canvas implements Runnable {
    private int width;
    private int height;
    // the animation thread loops while this is false
    private boolean stopped = true;
    private long frameStart;
    private long frameEnd;
    private Image nightCityImage;
    private Image moonImage;
    private Image partnerLogoImage;
    /**
     * Horizon height measured up from the bottom edge; the constructor sets it to -height/3, below
     * the screen, and tick raises it by 2 per frame until it reaches height/10.
     */
    private int horizon = -60;
    private int groundHeight = 10;
    private int stripeCount = 30;
    private int stripeThickness = 2;
    private int tileCount;
    private Star[] stars;
    Random random;
    /**
     * Frames counted in the current stage once the horizon has finished rising; reset to 0 at each
     * stage change.
     */
    private int timer;
    private boolean exited;
    /**
     * 0 = painting sky and city
     * 1 = painting the vendor logo
     * 2 = painting the partner logo
     */
    private int stage;
    private Font font;

    public SplashCanvas() {
        tileCount = 0;
        timer = 0;
        exited = false;
        stage = 0;
        font = null;
        setFullScreenMode(true);

        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        stage = 0;
        try {
            nightCityImage = Game.loadImage(getClass(), "nightcity", 315);
            moonImage = Game.loadImage(getClass(), "olamoon", 3845);
        } catch (Throwable ex) {
        }
        width = getWidth();
        height = getHeight();
        stripeCount = 40;

        // Rounds width over image width up: 240 with a 100-pixel image gives 2, plus 1 for the
        // remainder, so 3 tiles.
        tileCount = width / nightCityImage.getWidth();
        if ((width % nightCityImage.getWidth()) > 0) {
            tileCount++;
        }

        initStars();

        Thread th = new Thread(this);

        // stopped starts true, so it must be cleared before start or run would exit at once.
        stopped = false;
        horizon = -height / 3;
        th.start();
    }

    protected void paint(Graphics g) {
        width = getWidth();
        height = getHeight();

        if (stage == 0) {
            {
                g.setColor(0xffffff);
                g.fillRect(0, 0, width, height);
            }

            // paints sky
            {
                drawSky(g, height - horizon);
            }

            // paints the crescent moon
            {
                // Centres the moon on the top edge of the upper gradient, stripeCount times
                // stripeThickness above the horizon row (80 pixels with 40 stripes of 2).
                g.drawImage(moonImage, width / 2, height - horizon - stripeCount * stripeThickness, Graphics.HCENTER | Graphics.VCENTER);
            }

            // paints the city skyline
            {
                for (int i = 0; i < tileCount; i++) {
                    int x = (i) * nightCityImage.getWidth();
                    int y = height - groundHeight;

                    g.drawImage(nightCityImage, x, y, Graphics.LEFT | Graphics.BOTTOM);
                }
            }

            // paints ground
            {
                g.setColor(0);
                g.fillRect(0, height - groundHeight, width, groundHeight);
            }

            // paints the stars above the horizon
            {
                for (int i = 0; i < stars.length; i++) {
                    // The cut-off rises with the horizon, so the lowest stars stop being drawn and
                    // stop ageing; with height 320 the cut-off ends at y 228.
                    if (stars[i].y < (height - horizon - 60)) {
                        stars[i].draw(g);
                    }
                }
            }

            return;
        }

        // fills background
        g.setClip(0, 0, width, height);
        {
            g.setColor(0xffffff);
            g.fillRect(0, 0, width, height);
        }

        {
            g.setColor(0x666666);
        }
        g.setFont(font);
        g.drawString("http://chat.example", width / 2, height - 5, Graphics.HCENTER | Graphics.BASELINE);


        // In stage 1 nightCityImage holds the vendor logo swapped in by loadLogos.
        if (stage == 1) {
            // Centres by offsetting half the spare space: a 100-wide logo on a 240-wide screen
            // starts at x 70.
            g.drawImage(nightCityImage,
                (width - nightCityImage.getWidth()) / 2,
                (height - nightCityImage.getHeight()) / 2,
                Graphics.LEFT | Graphics.TOP);
        } else {
            g.drawImage(partnerLogoImage,
                (width - partnerLogoImage.getWidth()) / 2,
                (height - partnerLogoImage.getHeight()) / 2,
                Graphics.LEFT | Graphics.TOP);
        }


    }

    /**
     * Paints a gradient on both sides of the screen row given as horizon, which shadows the field:
     * it fades upward to black and shifts downward towards blue.
     */
    private void drawSky(Graphics g, int horizon) {
        int r, g1, b;
        int rd, gd, bd;

        r = 0;
        g1 = 40;
        b = 120;

        // With stripeCount 40 the steps are 0, 1 and 3, so going up, green falls from 39 to 0 and
        // blue from 117 to 0.
        rd = 0 / stripeCount;
        gd = 40 / stripeCount;
        bd = 120 / stripeCount;

        int i;
        for (i = 0; i < stripeCount; i++) {
            r -= rd;
            g1 -= gd;
            b -= bd;

            g.setColor(r, g1, b);

            g.fillRect(0, horizon - (i + 1) * stripeThickness, width, stripeThickness);
        }
        {
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, width, horizon - i * stripeThickness);
        }

        rd = 0 / stripeCount;
        // Going down, green drops by 1 and blue rises by 3 per stripe, so green runs from 39 to 0
        // and blue from 123 to 240 with 40 stripes.
        gd = -40 / stripeCount;
        bd = 135 / stripeCount;

        r = 0;
        g1 = 40;
        b = 120;

        for (i = 0; i < stripeCount; i++) {
            r += rd;
            g1 += gd;
            b += bd;

            g.setColor(r, g1, b);
            g.fillRect(0, horizon + i * stripeThickness, width, stripeThickness);
        }
        {
            g.setColor(0, 0, 0xff);
            g.fillRect(0, horizon + i * stripeThickness, width, height - (horizon + i * stripeThickness));
        }
    }

    private void tick() {
        // While the horizon is below height/10, a frame only raises it and the stage timer waits;
        // with height 320 that takes 69 frames, from -106 to 32.
        if (horizon < (height / 10)) {
            horizon += 2;
            return;
        }

        timer++;

        // Stage 0 ends when timer reaches 21 and stage 1 at 27; stage 2 calls finish at 31.
        if (stage == 0) {
            if (timer > 20) {
                stage = 1;
                moonImage = null;
                loadLogos();
                timer = 0;
                System.gc();
            }
        } else if (stage == 1) {
            if (timer > 26) {
                stage = 2;
                timer = 0;
            }
        } else {
            if (timer > 30) {
                finish();
            }
        }
    }

    /**
     * Replaces nightCityImage with the vendor logo and prefers partner-logo bytes from ImageStore,
     * falling back to the bundled resource when none are stored or decoding throws.
     */
    private void loadLogos() {
        try {
            nightCityImage = Game.loadImage(getClass(), "microgamelogo", 865);
            try {
                byte[] data = ImageStore.getInstance().getBytes("1204");
                if (data != null) {
                    partnerLogoImage = Image.createImage(data, 0, data.length);
                } else {
                    partnerLogoImage = Game.loadImage(getClass(), "partnerLogo", 3617);
                }
            } catch (Exception ex) {
                partnerLogoImage = Game.loadImage(getClass(), "partnerLogo", 3617);
            }
        } catch (Throwable ex) {
        }
    }

    /**
     * Fills stars row by row down the screen, starting with 4 stars and adding one per row, with
     * random jitter. The array holds 1+2+...+height/25 stars, for example 78 for height 320, and
     * filling stops as soon as it is full, even partway through a row.
     */
    private void initStars() {
        {
            random = new Random(System.currentTimeMillis());
            int maxStars = height / 25;
            int sum = 0;
            for (int i = 0; i < maxStars; i++) {
                sum += i + 1;
            }

            stars = new Star[sum];
            int limit = 4;
            for (int index = 0, y = 0; true; limit++) {
                // Rows step down by 10 + 2*limit pixels, so rows with limit 4, 5 and 6 sit at y
                // 18, 38 and 60.
                y += 10 + limit * 2;
                for (int i = 0; i < limit; i++) {
                    int ox = random.nextInt() % 15;
                    int oy = random.nextInt() % 10;
                    int type = random.nextInt() % 10;
                    if (type < 0) {
                        type *= -1;
                    }

                    // Of the 0..9 roll, 0 to 4 give white (type 0), 5 to 8 give blue (type 1), and
                    // 9 gives a twinkling cross of type -1, -2 or -3.
                    if (type < 5) {
                        type = 0;
                    } else if (type < 9) {
                        type = 1;
                    } else {
                        type = random.nextInt() % 3;
                        if (type > 0) {
                            type *= -1;
                        }

                        type = type - 1;
                    }


                    try {
                        stars[index] = new Star(this, (i + 1) * (width / (limit + 1)) + ox, y + oy, type);
                        if (type < 0) {
                            // The period is 2 - type, so types -1, -2 and -3 change size every 3,
                            // 4 or 5 draws.
                            stars[index].period = 2 - type;
                        }
                    } catch (Throwable t) {
                        // When height is under 25 the array is empty, so the first store throws;
                        // this break and the length check below then end both loops.
                        t.printStackTrace();
                        break;
                    }
                    index++;
                    if (index >= stars.length) {
                        break;
                    }
                }
                if ((index) >= stars.length) {
                    break;
                }
            }
        }
    }

    public void run() {
        // Each frame repaints, ticks, then sleeps for the rest of 50 ms; a 12 ms frame sleeps 38.
        // Any Throwable is caught, so only stopped ends the loop.
        while (!stopped) {
            try {
                frameStart = System.currentTimeMillis();

                repaint();
                tick();

                frameEnd = System.currentTimeMillis();
                if ((frameEnd - frameStart) <= 50) {
                    Thread.sleep(50 - (frameEnd - frameStart));
                }
            } catch (Throwable t) {
            }
        }
    }

    protected void keyPressed(int keyCode) {
        // In stage 1 a press sets timer to 30, which passes the 26 limit on the next tick,
        // whatever splashSkippable says.
        if (stage == 1) {
            timer = 30;
            return;
        }

        {
            // In other stages, presses count only once Game.splashSkippable is true.
            if (!Game.splashSkippable) {
                return;
            }

            // A skippable press first jumps the horizon to its final height. A later press sets
            // timer to 40, which exceeds the stage 0 and stage 2 limits, so the next tick moves
            // on.
            if (horizon < (height / 10)) {
                horizon = height / 10;
            } else if (timer < 40) {
                timer = 40;
            }
        }
    }

    protected void pointerPressed(int x, int y) {
        // Same handling as keyPressed.
        if (stage == 1) {
            timer = 30;
            return;
        }
        if (!Game.splashSkippable) {
            return;
        }

        if (horizon < (height / 10)) {
            horizon = height / 10;
        } else if (timer < 40) {
            timer = 40;
        }
    }

    private void finish() {
        if (exited) {
            return;
        }

        exited = true;
        Game.screenHeight = getHeight();
        Game.screenWidth = getWidth();
        OlaMEMIDlet.launch();

        release();
    }

    private void release() {
        // Setting stopped to true ends the animation loop after the current frame.
        stopped = true;
        nightCityImage = null;
        moonImage = null;
        partnerLogoImage = null;
        stars = null;
        font = null;
        System.gc();
    }
}
