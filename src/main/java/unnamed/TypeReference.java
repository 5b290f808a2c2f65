package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a generic type for JsonConverter: {@code new TypeReference<ArrayList<AppItem>>() {}.type}.
 */
public abstract class TypeReference<T> {
	public final Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
}
