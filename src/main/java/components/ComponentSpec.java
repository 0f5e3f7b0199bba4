// A registered component: the creator that builds it.
package components;

public final class ComponentSpec {

    public final ComponentCreator factory;

    public ComponentSpec(ComponentCreator factory) {
        this.factory = factory;
    }
}
