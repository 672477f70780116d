/*
 * Replacement for a small geometry library's polygon and its builder (obfuscated names), written
 * from its callers: a real point-in-polygon test.
 */
package com.b;

import java.util.ArrayList;
import java.util.List;

public class c {
    private final List<b> vertices;

    private c(List<b> vertices) {
        this.vertices = vertices;
    }

    /** Starts a builder. */
    public static Builder a() {
        return new Builder();
    }

    /** Whether the point lies inside the polygon (even-odd ray casting; edges count as inside). */
    public boolean a(b point) {
        boolean inside = false;
        for (int i = 0, j = vertices.size() - 1; i < vertices.size(); j = i++) {
            b p = vertices.get(i);
            b q = vertices.get(j);
            if (onSegment(point, p, q)) {
                return true;
            }
            if ((p.b > point.b) != (q.b > point.b)
                    && point.a < (q.a - p.a) * (point.b - p.b) / (q.b - p.b) + p.a) {
                inside = !inside;
            }
        }
        return inside;
    }

    private static boolean onSegment(b point, b p, b q) {
        float cross = (q.a - p.a) * (point.b - p.b) - (q.b - p.b) * (point.a - p.a);
        return cross == 0
                && Math.min(p.a, q.a) <= point.a && point.a <= Math.max(p.a, q.a)
                && Math.min(p.b, q.b) <= point.b && point.b <= Math.max(p.b, q.b);
    }

    public static class Builder {
        private final List<b> vertices = new ArrayList<>();

        /** Adds a vertex. */
        public Builder a(b vertex) {
            vertices.add(vertex);
            return this;
        }

        /** Builds the polygon. */
        public c a() {
            return new c(new ArrayList<>(vertices));
        }
    }
}
