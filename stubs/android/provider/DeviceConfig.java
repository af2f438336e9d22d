// Stand-in for the device's configuration store: an in-memory map of namespaces to names and
// string values, with only the members that the flag classes and their callers use.
package android.provider;

import java.util.HashMap;
import java.util.Map;

public final class DeviceConfig {
    private static final Map<String, Map<String, String>> sNamespaces = new HashMap<>();

    private DeviceConfig() {
    }

    /**
     * Returns a snapshot of the names and values stored in the namespace; later changes to the
     * store do not reach it.
     */
    public static synchronized Properties getProperties(String namespace) {
        return new Properties(new HashMap<>(sNamespaces.getOrDefault(namespace, Map.of())));
    }

    /**
     * Stores one value in the namespace. makeDefault has no meaning in this stand-in.
     */
    public static synchronized boolean setProperty(
            String namespace, String name, String value, boolean makeDefault) {
        sNamespaces.computeIfAbsent(namespace, n -> new HashMap<>()).put(name, value);
        return true;
    }

    /**
     * The names and values of one namespace at the time of the getProperties call.
     */
    public static final class Properties {
        private final Map<String, String> mValues;

        private Properties(Map<String, String> values) {
            mValues = values;
        }

        /**
         * Returns the stored value parsed as a boolean, or defaultValue where the name is absent.
         */
        public boolean getBoolean(String name, boolean defaultValue) {
            String value = mValues.get(name);
            return value == null ? defaultValue : Boolean.parseBoolean(value);
        }
    }
}
