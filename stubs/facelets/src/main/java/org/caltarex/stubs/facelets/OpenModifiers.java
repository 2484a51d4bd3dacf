/*
 * Build step (not shipped): opens the modifiers of the served jsf-facelets 1.1.14 classes that
 * org.caltarex.faces.facelets.DynamicFacesFaceletFactory extends, reads and constructs.
 */
package org.caltarex.stubs.facelets;

import java.io.File;
import java.nio.file.Files;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class OpenModifiers {
    private static final int PUBLIC = Opcodes.ACC_PUBLIC;
    private static final int HIDDEN = Opcodes.ACC_PRIVATE | Opcodes.ACC_PROTECTED;

    public static void main(String[] args) throws Exception {
        File classes = new File(args[0], "com/sun/facelets");
        open(new File(classes, "impl/DefaultFaceletFactory.class"), false, "compiler", "baseUrl");
        open(new File(classes, "compiler/SAXCompiler.class"), false);
        open(new File(classes, "impl/DefaultFacelet.class"), true);
    }

    /** Drops final from the class; makes the named fields protected, or class and ctors public. */
    private static void open(File file, final boolean makePublic, final String... fields)
            throws Exception {
        ClassReader reader = new ClassReader(Files.readAllBytes(file.toPath()));
        ClassWriter writer = new ClassWriter(0);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public void visit(int version, int access, String name, String signature,
                    String superName, String[] interfaces) {
                access &= ~Opcodes.ACC_FINAL;
                super.visit(version, makePublic ? access | PUBLIC : access, name, signature,
                        superName, interfaces);
            }

            @Override
            public FieldVisitor visitField(int access, String name, String descriptor,
                    String signature, Object value) {
                for (String field : fields) {
                    if (field.equals(name)) {
                        access = (access & ~HIDDEN) | Opcodes.ACC_PROTECTED;
                    }
                }
                return super.visitField(access, name, descriptor, signature, value);
            }

            @Override
            public MethodVisitor visitMethod(int access, String name, String descriptor,
                    String signature, String[] exceptions) {
                if (makePublic && name.equals("<init>")) {
                    access = (access & ~HIDDEN) | PUBLIC;
                }
                return super.visitMethod(access, name, descriptor, signature, exceptions);
            }
        }, 0);
        Files.write(file.toPath(), writer.toByteArray());
    }
}
