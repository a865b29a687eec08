// Stand-in for the greeting-card image host of GalleryActivity / ElroVikActivity: serves the
// gallery_img URLs (src/main/res/values/arrays.xml, http://127.0.0.1:18080/cards/cardNN.png) as
// small generated PNG placeholders. Registered in StubHosts' handler table under /cards/.
package com.quadevel.prayertimes.stubhosts;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * {@code GET /cards/cardNN.png} for NN in 01..{@value #COUNT}: a {@value #SIZE}x{@value #SIZE} PNG,
 * one solid shape (circle, square or diamond, in turn) on a pale background, a different hue per
 * card. Any other path under /cards/ is 404; other methods are 405.
 */
public final class CardImages implements HttpHandler {

    /** The number of cards, as many as gallery_img has URLs. */
    public static final int COUNT = 18;
    public static final int SIZE = 300;

    private static final Pattern CARD = Pattern.compile("/cards/card(\\d\\d)\\.png");
    private static final byte[][] CACHE = new byte[COUNT + 1][];

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            Matcher m = CARD.matcher(exchange.getRequestURI().getPath());
            int n = m.matches() ? Integer.parseInt(m.group(1)) : 0;
            if (!"GET".equals(exchange.getRequestMethod())) {
                text(exchange, 405, "GET only");
            } else if (n < 1 || n > COUNT) {
                text(exchange, 404, "not found");
            } else {
                byte[] png = png(n);
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, png.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(png);
                }
            }
        } finally {
            exchange.close();
        }
    }

    /** The PNG bytes of card n (1..COUNT). */
    public static synchronized byte[] png(int n) {
        if (CACHE[n] == null) {
            System.setProperty("java.awt.headless", "true");
            BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            float hue = (n - 1) / (float) COUNT;
            g.setColor(Color.getHSBColor(hue, 0.12f, 0.98f));
            g.fillRect(0, 0, SIZE, SIZE);
            g.setColor(Color.getHSBColor(hue, 0.7f, 0.85f));
            int pad = SIZE / 6, side = SIZE - 2 * pad;
            switch (n % 3) {
                case 1:
                    g.fillOval(pad, pad, side, side);
                    break;
                case 2:
                    g.fillRoundRect(pad, pad, side, side, side / 5, side / 5);
                    break;
                default:
                    g.fillPolygon(new int[]{SIZE / 2, SIZE - pad, SIZE / 2, pad},
                            new int[]{pad, SIZE / 2, SIZE - pad, SIZE / 2}, 4);
            }
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            CACHE[n] = out.toByteArray();
        }
        return CACHE[n];
    }

    private static void text(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
