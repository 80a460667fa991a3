/*
 * Stock location with an id fixed at construction, plus a category and a place that can each be
 * replaced through their setters.
 */
package basicas;

public class Estoque {
	private int id;
	private String categoria;
	private String local;

	public Estoque(int id, String categoria, String local) {
		this.id = id;
		this.categoria = categoria;
		this.local = local;
	}

	public int getId() {
		return id;
	}

	public String getCategoria() {
		return categoria;
	}

	public void setCategoria(String categoria) {
		this.categoria = categoria;
	}

	public String getLocal() {
		return local;
	}

	public void setLocal(String local) {
		this.local = local;
	}
}
