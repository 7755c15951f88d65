package at.fh.hagenberg.aist.jfuck.general.transformer;

import java.util.Collection;

/**
 * Represents a forward transformer of collections from one type {@code FROM} to other type {@code TO}.
 * 
 * @param <FROM> in-type
 * @param <TO> out-type
 */
@FunctionalInterface
public interface ForwardCollectionTransformer<FROM, TO> {

	/**
	 * Turns a whole collection of FROM values into a collection of TO values.
	 */
	public Collection<TO> transformFromCollection(Collection<FROM> from);
}
