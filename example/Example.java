/*
 * Builds a mapping from Person to PersonView, runs it on one Person, logs the result through the
 * Logger and prints a Sample. The mapper copies name as is, copies email only when the iff
 * predicate accepts it, and converts age to text before setting it. The function that create
 * returns is adapted to a ForwardTransformer through its apply method. The Logger's level is set
 * before logging, so that both the info and the warn line are printed.
 */
import at.fh.hagenberg.aist.jfuck.general.PropertyMapperCreator;
import at.fh.hagenberg.aist.jfuck.general.transformer.ForwardTransformer;
import at.fh.hagenberg.aist.seshat.Logger;
import science.aist.sushiya.core.domain.Sample;

/**
 * Maps a Person into a PersonView, logs at two levels and prints a Sample.
 */
public class Example {

	public static void main(String[] args) {
		ForwardTransformer<Person, PersonView> toView = new PropertyMapperCreator<Person, PersonView>()
				.from(Person::name).to(PersonView::setName)
				.fromIf(Person::email).iff(email -> email != null).to(PersonView::setEmail)
				.from(Person::age).toWith(PersonView::setAge).with(age -> age + " years")
				.create(PersonView::new)::apply;
		// Email is null here, so the iff check skips setEmail and the default stays: this prints
		// PersonView[name=Ada, email=(none), age=36 years].
		PersonView view = toView.transformFrom(new Person("Ada", null, 36));
		System.out.println(view);

		Logger logger = Logger.getInstance(Example.class);
		// At the default ERROR level, which LoggerTest checks, both the info and the warn call
		// below would be dropped.
		logger.setLogLevel(Logger.LogLevel.INFO);
		// The {} placeholder is filled with the argument that follows, giving "Mapped Ada".
		logger.info("Mapped {}", view.name);
		logger.warn("{} has no email", view.name);

		System.out.println(new Sample("some sample data"));
	}
}

record Person(String name, String email, int age) {
}

class PersonView {

	String name;
	String email = "(none)";
	String age;

	void setName(String name) {
		this.name = name;
	}

	void setEmail(String email) {
		this.email = email;
	}

	void setAge(String age) {
		this.age = age;
	}

	@Override
	public String toString() {
		return "PersonView[name=" + name + ", email=" + email + ", age=" + age + "]";
	}
}
