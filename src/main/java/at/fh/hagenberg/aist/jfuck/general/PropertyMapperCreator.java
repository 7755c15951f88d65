/*
 * Collects property-copy steps from a source object to a target object through a fluent chain,
 * then turns them into mapping functions. Each chain starts with from() or fromIf(), may add a
 * predicate through iff() and a conversion through toWith().with(), and ends in to() or with(),
 * which appends one step to the shared mappings list and returns the outer creator for the next
 * chain. The create() variants run every collected step in the order it was added, and because
 * they read the live list, steps added after create() still take effect.
 */
package at.fh.hagenberg.aist.jfuck.general;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class PropertyMapperCreator<From, To> {

	/**
	 * Steps run in the order they were added, so a later step writing the same target property
	 * overwrites an earlier one.
	 */
	private List<BiConsumer<From, To>> mappings = new ArrayList<>();

	public <T> PropertyMapperCreatorTo<T> from(Function<From, T> from) {
		// An always-true predicate makes the step unconditional.
		return new PropertyMapperCreatorTo<>(from, a -> true);
	}

	public <T> PropertyMapperCreatorFromIf<T> fromIf(Function<From, T> from) {
		return new PropertyMapperCreatorFromIf<>(from);
	}

	/**
	 * Builds a fresh target for each call, so two calls never share output.
	 */
	public Function<From, To> create(Supplier<To> elementCreator) {
		return from -> {
			final To to = elementCreator.get();
			mappings.forEach(c -> c.accept(from, to));
			return to;
		};
	}

	/**
	 * Fills the target passed in and returns that same instance.
	 */
	public BiFunction<From, To, To> create() {
		return (from, to) -> {
			mappings.forEach(c -> c.accept(from, to));
			return to;
		};
	}

	public class PropertyMapperCreatorFromIf<T> {

		private Function<From, T> from;

		private PropertyMapperCreatorFromIf(final Function<From, T> from) {
			this.from = from;
		}

		/**
		 * The predicate tests the value read from the source, not the source itself; for example,
		 * fromIf(getName).iff(n -> n != null).to(setName) leaves the target's name untouched when
		 * the source's is null.
		 */
		public PropertyMapperCreatorTo<T> iff(final Predicate<T> predicate) {
			return new PropertyMapperCreatorTo<>(from, predicate);
		}
	}

	public class PropertyMapperCreatorTo<T> {

		private Function<From, T> from;
		private Predicate<T> predicate;

		private PropertyMapperCreatorTo(final Function<From, T> from, final Predicate<T> predicate) {
			this.from = from;
			this.predicate = predicate;
		}

		public <S> PropertyMapperCreatorWith<S> toWith(final BiConsumer<To, S> to) {
			return new PropertyMapperCreatorWith<>(from, to, predicate);
		}

		public PropertyMapperCreator<From, To> to(final BiConsumer<To, T> to) {
			// The getter runs on every mapping call, not once at build time, so each source is
			// read afresh.
			mappings.add((input, output) -> {
				final T value = from.apply(input);
				if (predicate.test(value))
					to.accept(output, value);
			});
			return PropertyMapperCreator.this;
		}

		public class PropertyMapperCreatorWith<S> {

			private Function<From, T> from;
			private BiConsumer<To, S> to;
			private Predicate<T> predicate;

			private PropertyMapperCreatorWith(final Function<From, T> from, final BiConsumer<To, S> to,
					final Predicate<T> predicate) {
				this.from = from;
				this.to = to;
				this.predicate = predicate;
			}

			/**
			 * The conversion runs only after the predicate passes on the unconverted value, so it
			 * never sees values the predicate rejects.
			 */
			public PropertyMapperCreator<From, To> with(final Function<T, S> mapping) {
				mappings.add((input, output) -> {
					final T value = from.apply(input);
					if (predicate.test(value))
						to.accept(output, mapping.apply(value));
				});
				return PropertyMapperCreator.this;
			}
		}
	}

}
