// Stand-in for Realm's bytecode transformer (a Gradle plugin that cannot be had here). Run by the pom
// on target/classes after compiling: each model (a RealmObject subclass with an
// io.realm.<Model>RealmProxyInterface) that does not implement its interface yet gets it, with
// realmGet$/realmSet$ accessors for its fields; then reads and writes of model fields anywhere become
// accessor calls, except in the model's own constructors and accessors.
package io.realm.transformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.*;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class RealmTransformer {

    public static void main(String[] args) throws IOException {
        Path root = Paths.get(args[0]);
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) {
            files = walk.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        // model class -> field name -> descriptor, for the fields its interface has accessors for
        Map<String, Map<String, String>> models = new HashMap<>();
        Set<String> untransformed = new HashSet<>();
        for (Path file : files) {
            ClassReader reader = new ClassReader(Files.readAllBytes(file));
            // Only direct subclasses of RealmObject count as models here. Realm's transformer also
            // handles classes annotated with @RealmClass that implement RealmModel.
            if (!"io/realm/RealmObject".equals(reader.getSuperName())) continue;
            String name = reader.getClassName();
            String iface = "io/realm/" + name.substring(name.lastIndexOf('/') + 1) + "RealmProxyInterface";
            Path ifaceFile = root.resolve(iface + ".class");
            if (!Files.exists(ifaceFile)) continue;
            Map<String, String> fields = new LinkedHashMap<>();
            new ClassReader(Files.readAllBytes(ifaceFile)).accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public MethodVisitor visitMethod(int access, String method, String desc, String signature, String[] exceptions) {
                    if (method.startsWith("realmGet$")) fields.put(method.substring(9), Type.getReturnType(desc).getDescriptor());
                    return null;
                }
            }, ClassReader.SKIP_CODE);
            models.put(name, fields);
            if (!Arrays.asList(reader.getInterfaces()).contains(iface)) untransformed.add(name);
        }
        int changed = 0;
        for (Path file : files) {
            byte[] before = Files.readAllBytes(file);
            ClassReader reader = new ClassReader(before);
            ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
            boolean[] touched = {false};
            String className = reader.getClassName();
            boolean addAccessors = untransformed.contains(className);
            reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
                private final Set<String> declared = new HashSet<>();

                @Override
                public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                    if (addAccessors) {
                        List<String> all = new ArrayList<>(Arrays.asList(interfaces));
                        all.add("io/realm/" + name.substring(name.lastIndexOf('/') + 1) + "RealmProxyInterface");
                        interfaces = all.toArray(new String[0]);
                        touched[0] = true;
                    }
                    super.visit(version, access, name, signature, superName, interfaces);
                }

                @Override
                public MethodVisitor visitMethod(int access, String method, String desc, String signature, String[] exceptions) {
                    declared.add(method + desc);
                    MethodVisitor mv = super.visitMethod(access, method, desc, signature, exceptions);
                    boolean own = models.containsKey(className)
                            && (method.equals("<init>") || method.startsWith("realmGet$") || method.startsWith("realmSet$"));
                    return new MethodVisitor(Opcodes.ASM9, mv) {
                        @Override
                        public void visitFieldInsn(int opcode, String owner, String field, String fieldDesc) {
                            Map<String, String> fields = models.get(owner);
                            boolean persisted = fields != null && fieldDesc.equals(fields.get(field));
                            if (persisted && !(own && owner.equals(className)) && (opcode == Opcodes.GETFIELD || opcode == Opcodes.PUTFIELD)) {
                                touched[0] = true;
                                if (opcode == Opcodes.GETFIELD) {
                                    super.visitMethodInsn(Opcodes.INVOKEVIRTUAL, owner, "realmGet$" + field, "()" + fieldDesc, false);
                                } else {
                                    super.visitMethodInsn(Opcodes.INVOKEVIRTUAL, owner, "realmSet$" + field, "(" + fieldDesc + ")V", false);
                                }
                                return;
                            }
                            super.visitFieldInsn(opcode, owner, field, fieldDesc);
                        }
                    };
                }

                @Override
                public void visitEnd() {
                    if (addAccessors) {
                        for (Map.Entry<String, String> f : models.get(className).entrySet()) {
                            Type type = Type.getType(f.getValue());
                            if (!declared.contains("realmGet$" + f.getKey() + "()" + f.getValue())) {
                                MethodVisitor get = super.visitMethod(Opcodes.ACC_PUBLIC, "realmGet$" + f.getKey(), "()" + f.getValue(), null, null);
                                get.visitCode();
                                get.visitVarInsn(Opcodes.ALOAD, 0);
                                get.visitFieldInsn(Opcodes.GETFIELD, className, f.getKey(), f.getValue());
                                get.visitInsn(type.getOpcode(Opcodes.IRETURN));
                                get.visitMaxs(0, 0);
                                get.visitEnd();
                            }
                            if (!declared.contains("realmSet$" + f.getKey() + "(" + f.getValue() + ")V")) {
                                MethodVisitor set = super.visitMethod(Opcodes.ACC_PUBLIC, "realmSet$" + f.getKey(), "(" + f.getValue() + ")V", null, null);
                                set.visitCode();
                                set.visitVarInsn(Opcodes.ALOAD, 0);
                                set.visitVarInsn(type.getOpcode(Opcodes.ILOAD), 1);
                                set.visitFieldInsn(Opcodes.PUTFIELD, className, f.getKey(), f.getValue());
                                set.visitInsn(Opcodes.RETURN);
                                set.visitMaxs(0, 0);
                                set.visitEnd();
                            }
                        }
                    }
                    super.visitEnd();
                }
            }, 0);
            if (touched[0]) {
                Files.write(file, writer.toByteArray());
                changed++;
            }
        }
        System.out.println("Realm model rewrite: " + untransformed.size() + " models rewritten, " + changed + " classes changed");
    }
}
