/*
 * Routes over the shop data's own junctions and streets instead of a real road network, and reads
 * no API key from the query, unlike the real directions service, which requires one.
 */
package stubs.server;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

/**
 * The directions call of the stand-in server, in the form the maps directions service answers
 * (/maps/api/directions/json): it takes the streets of the shop data, walks from the junction
 * nearest the origin to the one nearest the destination along the shortest way (Dijkstra), and
 * answers the route's line (an encoded polyline), length and time. No way between them gives
 * ZERO_RESULTS.
 */
final class Directions {
    /** The speed the route's time is reckoned at: 30 km/h, in metres per second. */
    private static final double SPEED = 30_000 / 3600.0;

    private final ShopData.Roads roads;
    private final ObjectMapper mapper;

    Directions(ShopData.Roads roads, ObjectMapper mapper) {
        this.roads = roads;
        this.mapper = mapper;
    }

    ObjectNode answer(Map<String, String> query) {
        double[] origin = place(query.get("origin"));
        double[] destination = place(query.get("destination"));
        ObjectNode reply = mapper.createObjectNode();
        // geocoded_waypoints stays an empty array here, whereas the real service gives one entry
        // per waypoint.
        reply.putArray("geocoded_waypoints");
        ArrayNode routes = reply.putArray("routes");
        if (origin == null || destination == null) {
            // Only a "lat,lng" pair is accepted; the real service also takes addresses and place
            // IDs, which this stub answers with INVALID_REQUEST.
            return reply.put("status", "INVALID_REQUEST").put("error_message", "origin and destination must be \"lat,lng\".");
        }
        List<ShopData.Junction> way = shortestWay(nearest(origin), nearest(destination));
        if (way == null) {
            return reply.put("status", "ZERO_RESULTS");
        }
        List<double[]> points = new ArrayList<>();
        points.add(origin);
        for (ShopData.Junction junction : way) {
            points.add(new double[]{junction.latitude, junction.longitude});
        }
        points.add(destination);
        double metres = 0;
        double south = 90, north = -90, west = 180, east = -180;
        for (int i = 0; i < points.size(); i++) {
            double[] p = points.get(i);
            if (i > 0) {
                metres += distance(points.get(i - 1), p);
            }
            south = Math.min(south, p[0]);
            north = Math.max(north, p[0]);
            west = Math.min(west, p[1]);
            east = Math.max(east, p[1]);
        }
        ObjectNode route = routes.addObject();
        route.put("summary", summary(way));
        ObjectNode bounds = route.putObject("bounds");
        bounds.set("southwest", latLng(south, west));
        bounds.set("northeast", latLng(north, east));
        route.putObject("overview_polyline").put("points", encode(points));
        ObjectNode leg = route.putArray("legs").addObject();
        leg.putObject("distance").put("value", Math.round(metres)).put("text", String.format(java.util.Locale.US, "%.1f km", metres / 1000));
        // Time is reckoned at one fixed speed over the whole route, unlike the real service, which
        // uses its road and traffic data.
        long seconds = Math.round(metres / SPEED);
        leg.putObject("duration").put("value", seconds).put("text", Math.max(1, Math.round(seconds / 60.0)) + " mins");
        leg.set("start_location", latLng(origin[0], origin[1]));
        leg.set("end_location", latLng(destination[0], destination[1]));
        // Each leg's steps stays empty here; the real service lists the leg's turn-by-turn steps.
        leg.putArray("steps");
        return reply.put("status", "OK");
    }

    private ObjectNode latLng(double lat, double lng) {
        return mapper.createObjectNode().put("lat", lat).put("lng", lng);
    }

    private static double[] place(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private ShopData.Junction nearest(double[] place) {
        ShopData.Junction best = null;
        for (ShopData.Junction junction : roads.junctions) {
            if (best == null || distance(place, at(junction)) < distance(place, at(best))) {
                best = junction;
            }
        }
        return best;
    }

    private List<ShopData.Junction> shortestWay(ShopData.Junction from, ShopData.Junction to) {
        if (from == null || to == null) {
            return null;
        }
        Map<String, ShopData.Junction> byId = new HashMap<>();
        for (ShopData.Junction junction : roads.junctions) {
            byId.put(junction.id, junction);
        }
        Map<String, Double> best = new HashMap<>();
        Map<String, String> previous = new HashMap<>();
        PriorityQueue<Object[]> open = new PriorityQueue<>((a, b) -> Double.compare((Double) a[1], (Double) b[1]));
        best.put(from.id, 0.0);
        open.add(new Object[]{from.id, 0.0});
        while (!open.isEmpty()) {
            Object[] next = open.poll();
            String id = (String) next[0];
            double far = (Double) next[1];
            if (far > best.get(id)) {
                continue;
            }
            for (List<String> street : roads.streets) {
                String other = street.get(0).equals(id) ? street.get(1) : street.get(1).equals(id) ? street.get(0) : null;
                if (other == null || !byId.containsKey(other)) {
                    continue;
                }
                double through = far + distance(at(byId.get(id)), at(byId.get(other)));
                if (through < best.getOrDefault(other, Double.MAX_VALUE)) {
                    best.put(other, through);
                    previous.put(other, id);
                    open.add(new Object[]{other, through});
                }
            }
        }
        if (!best.containsKey(to.id)) {
            return null;
        }
        List<ShopData.Junction> way = new ArrayList<>();
        for (String id = to.id; id != null; id = previous.get(id)) {
            way.add(byId.get(id));
        }
        Collections.reverse(way);
        return way;
    }

    /** The streets the way takes, in order, each once: "Main Street, 2nd Avenue". */
    private String summary(List<ShopData.Junction> way) {
        List<String> names = new ArrayList<>();
        for (int i = 1; i < way.size(); i++) {
            String a = way.get(i - 1).id, b = way.get(i).id;
            for (List<String> street : roads.streets) {
                if ((street.get(0).equals(a) && street.get(1).equals(b)) || (street.get(0).equals(b) && street.get(1).equals(a))) {
                    if (names.isEmpty() || !names.get(names.size() - 1).equals(street.get(2))) {
                        names.add(street.get(2));
                    }
                }
            }
        }
        return String.join(", ", names);
    }

    private static double[] at(ShopData.Junction junction) {
        return new double[]{junction.latitude, junction.longitude};
    }

    /** Metres between two places on the earth's surface (haversine). */
    static double distance(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    /** The encoded polyline format: each coordinate's change in 1e-5 degrees, zig-zag, in 5-bit chunks. */
    static String encode(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}
