package at.fh.hagenberg.aist.jfuck.general.transformer;

import java.util.Collection;

/**
 * Represents a backwards transformer of collections from one type {@code FROM} to other type {@code TO}.
 * 
 * @param <FROM> in-type
 * @param <TO> out-type
 */
@FunctionalInterface
public interface BackwardCollectionTransformer<FROM, TO> {

	/**
	 * Works in the reverse direction of ForwardCollectionTransformer, from TO values back to FROM
	 * values.
	 */
	public Collection<FROM> transformToCollection(Collection<TO> to);
}
