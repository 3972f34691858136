/*
 * Serves each /h5/ and /h5old/ path from the in-memory state, falling back to a generic page for
 * any path it does not know, and answers each /img/ path with a generated 64×32 solid-colour PNG
 * whose colour comes from the path's hash, so no picture files are read.
 */
package com.belderen.djscg.server;

import java.io.ByteArrayOutputStream;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** The platform's H5 pages (/h5/, /h5old/) as plain pages, and the pictures (/img/NAME.png). */
public class H5Pages implements Registry.Area {

    /** An H5 page below /h5/. */
    public static String url(String path) {
        return DjsServer.baseUrl() + "h5/" + path;
    }

    public static String articleUrl(State.Article a) {
        return url("article.html?id=" + a.id);
    }

    @Override
    public void register(Registry r) {
        Registry.PageHandler h5 = req -> {
            String path = req.path.substring(req.path.indexOf('/') + 1);
            String id = req.field("id");
            if (id != null) {
                for (State.Article a : req.state.articles) {
                    if (a.id.equals(id)) {
                        return Api.Page.html(a.title, "<p>" + a.createTime + "</p><div>" + a.content + "</div>");
                    }
                }
            }
            for (State.H5Page p : req.state.h5Pages) {
                if (p.path.equals(path)) return Api.Page.html(p.title, "<p>" + Api.esc(p.title) + "</p>");
            }
            for (State.H5Page p : req.state.agreements) {
                if (p.path.equals(path)) return Api.Page.html(p.title, "<p>" + Api.esc(p.title) + "全文。</p>");
            }
            return Api.Page.html(path, "<p>平台页面</p>");
        };
        r.page("h5/", h5);
        r.page("h5old/", h5);

        r.page("img/", req -> {
            Api.Page p = new Api.Page();
            p.contentType = "image/png";
            p.body = png(req.path.hashCode() & 0xffffff, 64, 32);
            return p;
        });
    }

    /** A solid-colour PNG. */
    static byte[] png(int rgb, int w, int h) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    raw.write(rgb >> 16 & 0xff);
                    raw.write(rgb >> 8 & 0xff);
                    raw.write(rgb & 0xff);
                }
            }
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
                d.write(raw.toByteArray());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{
                    (byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
                    (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h,
                    8, 2, 0, 0, 0});
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws java.io.IOException {
        int n = data.length;
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        byte[] t = type.getBytes("US-ASCII");
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }
}
