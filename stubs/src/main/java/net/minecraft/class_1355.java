// Stand-in for Minecraft's GoalSelector: goals by priority and controls.
package net.minecraft;

import java.util.*;

public class class_1355 {
    public record Entry(int priority, class_1352 goal) {}
    private final List<Entry> goals = new ArrayList<>();
    private final Map<class_1352.class_4134, Entry> controls = new EnumMap<>(class_1352.class_4134.class);
    public void method_6277(int priority, class_1352 goal) { goals.add(new Entry(priority, goal)); }
    public List<Entry> goals() { return goals; }
    private boolean running(Entry e) { return controls.containsValue(e); }

    public void method_6275() {
        goals.stream().filter(e -> running(e) && !e.goal.method_6266()).forEach(e -> controls.values().remove(e));
        for (Entry e : goals) {
            if (!running(e) && e.goal.getControls().stream().allMatch(c -> !controls.containsKey(c) || controls.get(c).priority > e.priority) && e.goal.method_6264()) {
                // A goal that loses its control here just stops ticking, whereas Minecraft calls
                // the displaced goal's stop.
                e.goal.getControls().forEach(c -> controls.put(c, e));
                e.goal.method_6269();
            }
        }
        goals.stream().filter(this::running).forEach(e -> e.goal.tick());
    }
}
