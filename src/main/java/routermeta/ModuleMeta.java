/*
 * Holds one module's registrations for Router.load, which reads the priority and copies the
 * routes, injections and consumers. The getters return the live collections, so a provider fills
 * them in place.
 */
package routermeta;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** What one module registers: routes by path, injections by target class name, and consumers. */
public class ModuleMeta {
    private int priority;
    private final Map<String, RouteEntry> routes = new LinkedHashMap<>();
    private final Map<String, InjectionInfo> injections = new LinkedHashMap<>();
    private final List<ConsumerEntry> consumers = new ArrayList<>();

    public int getPriority() { return priority; }

    public void setPriority(int priority) { this.priority = priority; }

    /**
     * Another name for setPriority; both write the same field, which is 0 unless set.
     */
    public void setOrder(int order) { this.priority = order; }

    public Map<String, RouteEntry> getRoutes() { return routes; }

    public Map<String, RouteEntry> getPages() { return routes; }

    public Map<String, InjectionInfo> getInjections() { return injections; }

    public List<ConsumerEntry> getConsumers() { return consumers; }
}
