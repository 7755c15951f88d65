package at.fh.hagenberg.aist.jfuck.general.transformer;

/**
 * Represents a forward transformer from one type {@code FROM} to other type {@code TO}.
 * 
 * @param <FROM> in-type
 * @param <TO> out-type
 */
@FunctionalInterface
public interface ForwardTransformer<FROM, TO> {

	/**
	 * Turns a single FROM value into a TO value.
	 */
	public TO transformFrom(FROM from);
}
