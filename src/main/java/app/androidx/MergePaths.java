/*
 * Merges the paths of its child PathContent items into one Path according to the mode in config.
 * takeContents gathers the children from a shared list of ContentNode items. getPath rebuilds
 * resultPath on every call: it returns an empty path when hidden, all child paths added together
 * for mode ordinal 0, or a Path.op between the first child and the rest for ordinals 1 to 4. The
 * three Path fields are reused, so each getPath call overwrites the Path returned earlier.
 */
package app.androidx;

import android.annotation.TargetApi;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

@TargetApi(19)
public class MergePaths implements PathContent, ContentGroup {
    public final String name;
    public final Path firstPath = new Path();
    public final Path remainingPath = new Path();
    public final Path resultPath = new Path();
    public final List<PathContent> contents = new ArrayList();
    public final MenuShape config;

    public MergePaths(MenuShape mm) {
        this.name = mm.getName();
        this.config = mm;
    }

    private void addAllPaths() {
        for (int i = 0; i < this.contents.size(); i++) {
            this.resultPath.addPath(this.contents.get(i).getPath());
        }
    }

    @TargetApi(19)
    private void applyOp(Path.Op op) {
        this.remainingPath.reset();
        this.firstPath.reset();
        // Gathers every child after the first, from last to first. A group child contributes each
        // of its paths transformed by the group's matrix.
        for (int i = this.contents.size() - 1; i >= 1; i--) {
            PathContent content = this.contents.get(i);
            if (content instanceof PathGroupContent) {
                PathGroupContent pathGroupContent = (PathGroupContent) content;
                List<PathContent> pathList = pathGroupContent.getPathList();
                for (int i2 = pathList.size() - 1; i2 >= 0; i2--) {
                    Path path = pathList.get(i2).getPath();
                    path.transform(pathGroupContent.getTransformationMatrix());
                    this.remainingPath.addPath(path);
                }
            } else {
                this.remainingPath.addPath(content.getPath());
            }
        }
        List<PathContent> list = this.contents;
        // Needs at least one child. The first child alone forms the first operand.
        PathContent pathContent = list.get(0);
        if (pathContent instanceof PathGroupContent) {
            PathGroupContent pathGroupContent2 = (PathGroupContent) pathContent;
            List<PathContent> pathList2 = pathGroupContent2.getPathList();
            for (int i3 = 0; i3 < pathList2.size(); i3++) {
                Path path2 = pathList2.get(i3).getPath();
                path2.transform(pathGroupContent2.getTransformationMatrix());
                this.firstPath.addPath(path2);
            }
        } else {
            this.firstPath.set(pathContent.getPath());
        }
        // For REVERSE_DIFFERENCE, the result is remainingPath minus firstPath.
        this.resultPath.op(this.firstPath, this.remainingPath, op);
    }

    @Override
    public void collectContents(List<ContentNode> heads, List<ContentNode> tails) {
        for (int i = 0; i < this.contents.size(); i++) {
            this.contents.get(i).collectContents(heads, tails);
        }
    }

    @Override
    public void takeContents(ListIterator<ContentNode> iterator) {
        // Rewinds the iterator back to this node; the loop does all its work in the condition.
        while (iterator.hasPrevious() && iterator.previous() != this) {
        }
        // Moves every PathContent that sits before this node into contents and removes it from the
        // shared list. The nearest is taken first, so contents ends up in reverse list order.
        while (iterator.hasPrevious()) {
            ContentNode previous = iterator.previous();
            if (previous instanceof PathContent) {
                this.contents.add((PathContent) previous);
                iterator.remove();
            }
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Path getPath() {
        this.resultPath.reset();
        if (this.config.isHidden()) {
            return this.resultPath;
        }
        // Ordinal 1 is UNION, 2 is REVERSE_DIFFERENCE, 3 is INTERSECT and 4 is XOR. Any other
        // nonzero ordinal returns the empty, just-reset path.
        int i = this.config.getMode().ordinal();
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i == 4) {
                            applyOp(Path.Op.XOR);
                        }
                    } else {
                        applyOp(Path.Op.INTERSECT);
                    }
                } else {
                    applyOp(Path.Op.REVERSE_DIFFERENCE);
                }
            } else {
                applyOp(Path.Op.UNION);
            }
            return this.resultPath;
        }
        addAllPaths();
        return this.resultPath;
    }
}
