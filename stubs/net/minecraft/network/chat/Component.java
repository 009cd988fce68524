// Stand-in for Minecraft's chat Component: a line of text, § colour codes kept as they are.
package net.minecraft.network.chat;

public class Component {
    private final StringBuilder text;

    private Component(String text) { this.text = new StringBuilder(text); }

    /** literal */
    public static Component m_237113_(String text) { return new Component(text); }

    /** append */
    public Component m_7220_(Component other) {
        text.append(other.getString());
        return this;
    }

    public String getString() { return text.toString(); }

    @Override public String toString() { return getString(); }
}
