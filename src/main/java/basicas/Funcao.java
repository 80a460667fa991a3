/*
 * Job role with a fixed id and a name and salary that can be replaced.
 */
package basicas;

public class Funcao {
	private int id;
	private String nome;
	private double salario;

	public Funcao(int id, String nome, double salario) {
		this.id = id;
		this.nome = nome;
		this.salario = salario;
	}

	public int getId() {
		return id;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	/**
	 * Boxes the stored primitive salary into a Double, so the result is never null.
	 */
	public Double getSalario() {
		return salario;
	}

	public void setSalario(double salario) {
		this.salario = salario;
	}
}
