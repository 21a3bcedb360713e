/*
 * Holds a named, optionally hidden list of Lottie shape models and, when asked for drawable
 * content, wraps them in the library's ShapeGroup inside a ContentGroup bound to the given
 * drawable and layer.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.ContentGroup;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.ShapeGroup;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.Arrays;
import java.util.List;

public class ShapeGroup2 implements ContentModel {
    public final String name;
    public final List<ContentModel> shapes;
    public final boolean hidden;

    public ShapeGroup2(String name, List<ContentModel> shapes, boolean hidden) {
        this.name = name;
        this.shapes = shapes;
        this.hidden = hidden;
    }

    @Override
    public Content toContent(LottieDrawable drawable, BaseLayer layer) {
        // Builds a new ContentGroup on each call, from a ShapeGroup carrying this object's name,
        // shape list and hidden flag.
        return new ContentGroup(drawable, layer, new ShapeGroup(name, shapes, hidden));
    }

    public List<ContentModel> getShapes() {
        return shapes;
    }

    public String getName() {
        return name;
    }


    public boolean isHidden() {
        return hidden;
    }

    @Override
    public String toString() {
        // The text starts with "ShapeGroup", not this class's name, and lists each shape through
        // its own toString.
        return "ShapeGroup{" + "name='" + name + '\'' + " Shapes: " + Arrays.toString(shapes.toArray()) + '}';
    }
}
