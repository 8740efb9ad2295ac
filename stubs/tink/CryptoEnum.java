// Stand-in for Tink's named-constant base (a name and a number, as its enum-like parameter classes have).
package unnamed;

public abstract class CryptoEnum {
    public final String name;
    public final int number;

    public CryptoEnum(String name, int number) {
        this.name = name;
        this.number = number;
    }

    @Override
    public String toString() {
        return name;
    }
}
