// Stand-in for the host app's in-memory object store shared with plugins: a map.
package standin.host;

import com.ss.android.auto.repluginprovidedjar.coordinator.hostaction.IHostStaticRes;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class HostStaticRes implements IHostStaticRes {

    public static final Map<Object, Object> resources = Collections.synchronizedMap(new HashMap<Object, Object>());

    @Override
    public void put(Object key, Object value) {
        resources.put(key, value);
    }

    @Override
    public Object get(Object key) {
        return resources.get(key);
    }

    @Override
    public void remove(Object key) {
        resources.remove(key);
    }
}
