package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Converts objects to and from JSON through Gson; null in gives null out.
 */
public class JsonConverter {
	private final Gson gson = new Gson();

	public String toJson(Object value) {
		return value == null ? null : gson.toJson(value);
	}

	public <T> T fromJson(String json, Type type) {
		return json == null ? null : gson.<T>fromJson(json, type);
	}
}
