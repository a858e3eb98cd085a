/*
 * Narrows SimpleSelector's choice through candidates(), which returns the current group while it
 * has unused items and fewer than changeGroupAfter marked picks. picked counts those picks, and
 * reset goes back to the lowest group.
 */
package selection;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import app.config.ServerConfig;
import picking.Picker;

/**
 * A Selector that chooses within one group at a time: servers are grouped by priority group, lowest
 * first, and any other items form one group. After changeGroupAfter picks, or once its items are
 * used, the next group with items left takes over; after the last group it starts again at the
 * first.
 */
public final class GroupedSelector extends SimpleSelector {
    public final List<List<Object>> groups = new ArrayList<>();
    public final int changeGroupAfter;
    public int group;
    public int picksInGroup;

    public GroupedSelector(List items, Picker picker, int changeGroupAfter) {
        super(items, picker);
        this.changeGroupAfter = changeGroupAfter;
        // TreeMap keeps keys ascending, so groups 2, 0, 2, 1 give [[0], [1], [2, 2]]; items that
        // are not ServerConfig share key 0 with group 0 servers.
        TreeMap<Integer, List<Object>> byGroup = new TreeMap<>();
        for (Object item : this.items) {
            int key = item instanceof ServerConfig ? ((ServerConfig) item).getPriorityGroup() : 0;
            byGroup.computeIfAbsent(key, k -> new ArrayList<>()).add(item);
        }
        groups.addAll(byGroup.values());
    }

    @Override
    protected List candidates() {
        if (groups.isEmpty()) {
            return items;
        }
        // At most one full round. If every group is spent, group ends where it started with its
        // count reset, so next uses that group's unused items or gives null.
        for (int tried = 0; tried < groups.size(); tried++) {
            List<Object> current = groups.get(group);
            if (picksInGroup < changeGroupAfter) {
                for (Object item : current) {
                    if (!used.contains(item)) {
                        return current;
                    }
                }
            }
            group = (group + 1) % groups.size();
            picksInGroup = 0;
        }
        return groups.get(group);
    }

    @Override
    protected void picked(Object item) {
        picksInGroup++;
    }

    @Override
    public synchronized void reset() {
        super.reset();
        group = 0;
        picksInGroup = 0;
    }
}
