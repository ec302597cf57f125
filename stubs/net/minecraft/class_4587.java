package net.minecraft;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/** Stand-in for Minecraft's PoseStack: a plain stack of translation, rotations and scale; no matrices. */
public class class_4587 {
    public record Pose(double x, double y, double z, float scale, List<class_1158> rotations) {
    }

    private final Deque<Pose> poses = new ArrayDeque<>(List.of(new Pose(0, 0, 0, 1, List.of())));

    public Pose last() {
        return poses.peek();
    }

    public void method_22903() {
        poses.push(poses.peek());
    }

    public void method_22909() {
        poses.pop();
    }

    public void method_22904(double x, double y, double z) {
        Pose p = poses.pop();
        poses.push(new Pose(p.x + x, p.y + y, p.z + z, p.scale, p.rotations));
    }

    public void method_22907(class_1158 rotation) {
        Pose p = poses.pop();
        List<class_1158> rotations = new ArrayList<>(p.rotations);
        rotations.add(rotation);
        poses.push(new Pose(p.x, p.y, p.z, p.scale, rotations));
    }

    /**
     * Only the x factor is kept and y and z are ignored, unlike Minecraft's PoseStack, which
     * scales each axis by its own factor.
     */
    public void method_22905(float x, float y, float z) {
        Pose p = poses.pop();
        poses.push(new Pose(p.x, p.y, p.z, p.scale * x, p.rotations));
    }
}
