/*
 * Receives a LayoutNode when it is created and when it is bound.
 */
package animation;

public interface TemplateListener {
    public void onNodeCreated(TemplateParser.LayoutNode node);

    public void onNodeBound(TemplateParser.LayoutNode node);

}
