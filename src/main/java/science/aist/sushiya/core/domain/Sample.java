/*
 * JPA entity holding one sample data string, with its id generated by the persistence provider.
 */
package science.aist.sushiya.core.domain;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.RequiredArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@RequiredArgsConstructor
@Entity
public class Sample {
    @Id @GeneratedValue(strategy = GenerationType.AUTO) private Long id;

    /**
     * Lombok adds null checks for this field in the setter and the required-args constructor.
     */
    @Setter @NonNull private String sampleData;

    /**
     * No-arg constructor for JPA instantiation.
     */
    public Sample() {}
}
