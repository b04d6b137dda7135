// Stand-in for the VPN SDK's partner-API sender: fetches a path with parameters and parses the answer into a type.
package requests;

import java.util.Map;

import tasks.Task;

public interface HttpRequestSender {
    <T> Task<T> fetch(String path, Map<String, String> params, Class<T> type);
}
