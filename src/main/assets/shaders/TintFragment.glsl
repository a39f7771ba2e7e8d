// Filter effect "tint": scales each colour channel of the texture (premultiplied alpha) by u_tint.
precision mediump float;
uniform sampler2D u_texture;
uniform vec3 u_tint;
varying vec2 v_texCoord;

void main()
{
    vec4 color = texture2D(u_texture, v_texCoord);
    gl_FragColor = vec4(min(color.rgb * u_tint, vec3(color.a)), color.a);
}
