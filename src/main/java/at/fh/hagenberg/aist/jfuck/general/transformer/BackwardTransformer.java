package at.fh.hagenberg.aist.jfuck.general.transformer;

/**
 * Represents a backwards transformer from one type {@code FROM} to other type {@code TO}.
 * 
 * @param <FROM> in-type
 * @param <TO> out-type
 */
@FunctionalInterface
public interface BackwardTransformer<FROM, TO> {

	/**
	 * Works in the reverse direction of ForwardTransformer, from a TO value back to FROM.
	 */
	public FROM transformTo(TO to);
}
