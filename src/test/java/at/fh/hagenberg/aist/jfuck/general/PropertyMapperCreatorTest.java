/*
 * Checks the PropertyMapperCreator builder. Each test chains from/to, fromIf/iff or toWith/with
 * pairs and then calls create, either with a Target supplier or without one, and inspects the
 * Targets it produces. Target logs every setter call, so the tests can check both the order of
 * calls and any setter that was skipped.
 */
package at.fh.hagenberg.aist.jfuck.general;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

class PropertyMapperCreatorTest {

	record Source(String name, Integer count) {
	}

	/**
	 * Both fields start as "unset", so a skipped setter can be told apart from one that was called
	 * with null.
	 */
	static class Target {
		String name = "unset";
		String text = "unset";
		final List<String> calls = new ArrayList<>();

		void setName(String name) {
			calls.add("name");
			this.name = name;
		}

		void setText(String text) {
			calls.add("text");
			this.text = text;
		}
	}

	@Test
	void createMakesFreshTargetsAndAppliesMappingsInOrder() {
		// Both mappings read the same getter, and the calls list shows the setters run in the
		// order they were registered.
		final Function<Source, Target> map = new PropertyMapperCreator<Source, Target>()
				.from(Source::name).to(Target::setName)
				.from(Source::name).to(Target::setText)
				.create(Target::new);
		final Target first = map.apply(new Source("a", 1));
		assertEquals(List.of("name", "text"), first.calls);
		assertEquals("a", first.text);
		// A plain from has no null check, so null still reaches setName. Each apply also builds a
		// new Target from the supplier.
		final Target second = map.apply(new Source(null, 1));
		assertNotSame(first, second);
		assertNull(second.name);
	}

	@Test
	void createWithoutSupplierFillsAndReturnsTheGivenTarget() {
		// Without a supplier, create returns a BiFunction that fills the Target passed in and
		// returns that same object.
		final BiFunction<Source, Target, Target> map = new PropertyMapperCreator<Source, Target>()
				.from(Source::name).to(Target::setName).create();
		final Target target = new Target();
		assertSame(target, map.apply(new Source("b", 1), target));
		assertEquals("b", target.name);
	}

	@Test
	void iffSkipsSetterWhenPredicateFailsOnRawValue() {
		final Function<Source, Target> map = new PropertyMapperCreator<Source, Target>()
				.fromIf(Source::name).iff(n -> n.startsWith("y")).to(Target::setName)
				.create(Target::new);
		assertEquals("yes", map.apply(new Source("yes", 1)).name);
		// "no" fails the startsWith test, so setName is never called and the field keeps "unset".
		assertEquals("unset", map.apply(new Source("no", 1)).name);
	}

	@Test
	void withConvertsValueAndRunsOnlyWhenPredicatePasses() {
		final List<Integer> mapped = new ArrayList<>();
		// The iff predicate sees the raw Integer before with converts it. For -1 the converter is
		// never run, so mapped holds only 2.
		final Function<Source, Target> map = new PropertyMapperCreator<Source, Target>()
				.from(Source::count).<String>toWith(Target::setText).with(c -> "#" + c)
				.fromIf(Source::count).iff(c -> c > 0).<String>toWith(Target::setName).with(c -> {
					mapped.add(c);
					return "n" + c;
				})
				.create(Target::new);
		final Target positive = map.apply(new Source(null, 2));
		assertEquals("#2", positive.text);
		assertEquals("n2", positive.name);
		final Target negative = map.apply(new Source(null, -1));
		assertEquals("#-1", negative.text);
		assertEquals("unset", negative.name);
		assertEquals(List.of(2), mapped);
	}

	@Test
	void mappingsAddedLaterApplyToFunctionsCreatedEarlier() {
		final PropertyMapperCreator<Source, Target> creator = new PropertyMapperCreator<>();
		// The function is created before any mapping exists and is still affected by the one added
		// after it.
		final Function<Source, Target> map = creator.create(Target::new);
		creator.from(Source::name).to(Target::setName);
		assertEquals("c", map.apply(new Source("c", 1)).name);
	}
}
